/*
 * A block's runtime sends log lines through it as a level string and a message.
 */
package service;

/** The console a block's runtime logs to, registered on its container in preview or debug. */
public interface BlockConsoleService {
    void log(String level, String message);
}
