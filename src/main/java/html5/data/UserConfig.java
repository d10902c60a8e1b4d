package html5.data;

/**
 * A user's stored configuration (the "user_config" record of the account store), read back as
 * this type; nothing in the app reads its fields.
 */
public class UserConfig {
}
