/*
 * Adds explicit begin and end lifecycle calls to SpanFactory.
 */
package trace2;

/*
* Span 生命周期
 */
public interface SpanHandle extends SpanFactory {

    void end();

    void begin();
}
