/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package share4;

public interface Codable
{
}
