/*
 * A single callback that receives the current member count of whatever it listens to.
 */
package callbacks2;

/**
 * Told the number of members of the document or folder it listens to.
 */
public interface MemberNumberListener {
    void notifyMemberNumber(int memberNumber);
}
