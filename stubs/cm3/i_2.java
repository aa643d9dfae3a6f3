// Stand-in for the pull-to-refresh library's refresh layout interface under its shrunk name
// (SmartRefreshLayout 1.x, not served by Maven Central): only the member the program calls.
package cm3;

public interface i_2 {
    /** Ends the refresh under way (finish refresh). */
    i_2 h();
}
