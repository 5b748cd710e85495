/*
 * Describes a program as three parts (settings, options and details), each an abstract accessor
 * type whose static create factory returns its Default implementation. Callers build the parts
 * first and combine them with ProgramConfig.create. The Default classes hold the data, so each
 * getter's behaviour is defined there.
 */
package app.core;

public abstract class ProgramConfig {

    public static ProgramConfig create(
            ItemSettings settings,
            ItemOptions options,
            ItemDetails details
    ) {
        // No checks are made here; the three arguments go straight to DefaultProgramConfig.
        return new DefaultProgramConfig(settings, options, details);
    }

    public abstract ItemSettings getSettings();

    public abstract ItemDetails getDetails();

    public abstract ItemOptions getOptions();

    public static abstract class ItemDetails {
        public static ItemDetails create(
                int id,
                String title,
                int count,
                long startTime,
                long endTime,
                boolean isEnabled,
                int priority,
                String subtitle,
                String imageUrl
        ) {
            // All nine arguments are positional, and several share a type: id, count and priority
            // are ints, startTime and endTime are longs, and title, subtitle and imageUrl are
            // Strings, so swapped arguments still compile.
            return new DefaultItemDetails(id, title, count, startTime, endTime, isEnabled, priority, subtitle, imageUrl);
        }

        public abstract int getId();

        public abstract String getTitle();

        public abstract int getCount();

        public abstract long getStartTime();

        public abstract long getEndTime();

        public abstract boolean isEnabled();

        public abstract int getPriority();

        public abstract String getSubtitle();

        public abstract String getImageUrl();
    }

    public static abstract class ItemOptions {

        public static ItemOptions create(String label, String hint, boolean visible) {
            return new DefaultItemOptions(label, hint, visible);
        }

        public abstract String getLabel();

        public abstract String getHint();

        public abstract boolean isVisible();
    }

    public static abstract class ItemSettings {

        public static ItemSettings create(
                String key, String name, String coin, String description, int level, ItemStatus status) {
            // The four leading String parameters are positional as well, so their order must match
            // DefaultItemSettings.
            return new DefaultItemSettings(key, name, coin, description, level, status);
        }

        public abstract String getKey();

        public abstract String getName();

        public abstract String getCode();

        public abstract String getDescription();

        public abstract int getLevel();

        public abstract ItemStatus getStatus();
    }
}
