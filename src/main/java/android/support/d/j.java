/*
 * Holds a fixed table of named integer constants and nothing else: nested class a declares them as
 * public static final int fields that other code reads by name, with no state, methods or required
 * call order.
 */
package android.support.d;

/**
 * Declared final with no fields or methods of its own, so it only serves as the container for
 * class a.
 */
public final class j {

    /**
     * Each field is a compile-time constant, so javac copies its value into any class that reads
     * it, and editing a value here reaches those classes only after they are recompiled. The
     * values are distinct and rise in declaration order, with gaps between some.
     */
    public static final class a {
        public static final int action_container = 2131230734;
        public static final int action_divider = 2131230736;
        public static final int action_image = 2131230737;
        public static final int action_text = 2131230744;
        public static final int actions = 2131230745;
        public static final int async = 2131230753;
        public static final int blocking = 2131230757;
        public static final int chronometer = 2131230773;
        public static final int forever = 2131230809;
        public static final int ghost_view = 2131230810;
        public static final int icon = 2131230816;
        public static final int icon_group = 2131230817;
        public static final int info = 2131230827;
        public static final int italic = 2131230829;
        public static final int line1 = 2131230844;
        public static final int line3 = 2131230845;
        public static final int normal = 2131230864;
        public static final int notification_background = 2131230865;
        public static final int notification_main_column = 2131230866;
        public static final int notification_main_column_container = 2131230867;
        public static final int parent_matrix = 2131230878;
        public static final int right_icon = 2131230887;
        public static final int right_side = 2131230888;
        public static final int save_image_matrix = 2131230889;
        public static final int save_non_transition_alpha = 2131230890;
        public static final int save_scale_type = 2131230891;
        public static final int tag_transition_group = 2131230938;
        public static final int tag_unhandled_key_event_manager = 2131230939;
        public static final int tag_unhandled_key_listeners = 2131230940;
        public static final int text = 2131230941;
        public static final int text2 = 2131230942;
        public static final int time = 2131230951;
        public static final int title = 2131230952;
        public static final int transition_current_scene = 2131230959;
        public static final int transition_layout_save = 2131230960;
        public static final int transition_position = 2131230961;
        public static final int transition_scene_layoutid_cache = 2131230962;
        /**
         * This is the largest value in the table, so a constant added after it keeps the ascending
         * order only if its value is larger.
         */
        public static final int transition_transform = 2131230963;
    }
}
