package me.ixrotia.textbanner;

public final class R {
    private R() {}

    public static final class anim {
        public static final int com_ixrotia_textbanner_view_anim_in = 2130771992;
        public static final int com_ixrotia_textbanner_view_anim_out = 2130771993;
        private anim() {}
    }

    public static final class attr {
        public static final int animIn = 2130903092;
        public static final int animOut = 2130903093;
        public static final int delayTime = 2130903381;
        public static final int duration = 2130903412;
        private attr() {}
    }

    public static final class styleable {
        public static final int TextBanner_animIn = 0;
        public static final int TextBanner_animOut = 1;
        public static final int TextBanner_delayTime = 2;
        public static final int TextBanner_duration = 3;
        public static final int[] TextBanner = new int[] {
            2130903092,
            2130903093,
            2130903381,
            2130903412
        };
        private styleable() {}
    }
}
