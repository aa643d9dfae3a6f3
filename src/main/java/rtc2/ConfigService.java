package rtc2;

/**
 * The configuration service that the engine names in a dead-lock report.
 */
public class ConfigService {
}
