package app.resources;

/**
 * A settings object that SettingsViewInjector injects; the first commit names no members of it.
 */
public class MemberTarget {
}
