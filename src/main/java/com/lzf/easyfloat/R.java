package com.lzf.easyfloat;

public final class R {
    private R() {}

    public static final class attr {
        public static int arcWidth = 0x7f04003e;
        public static int circleColor = 0x7f0400eb;
        public static int closeShapeType = 0x7f040103;
        public static int dotAngle = 0x7f0401a1;
        public static int dotSize = 0x7f0401a2;
        public static int durationTime = 0x7f0401bd;
        public static int inRangeColor = 0x7f040264;
        public static int loadingColor = 0x7f040378;
        public static int normalColor = 0x7f040435;
        public static int progressBgColor = 0x7f040470;
        public static int progressColor = 0x7f040471;
        public static int progressText = 0x7f040472;
        public static int progressTextColor = 0x7f040473;
        public static int progressTextSize = 0x7f040474;
        public static int progressWidth = 0x7f040475;
        public static int radius = 0x7f040485;
        public static int zoomSize = 0x7f0406aa;

        private attr() {}
    }

    public static final class drawable {
        public static int add_normal = 0x7f08026b;
        public static int add_selected = 0x7f08026c;
        public static int icon_delete_normal = 0x7f08031a;
        public static int icon_delete_selected = 0x7f08031b;

        private drawable() {}
    }

    public static final class id {
        public static int circle = 0x7f090135;
        public static int iv_add = 0x7f0901f7;
        public static int iv_delete = 0x7f0901fe;
        public static int oval = 0x7f09056e;
        public static int rect = 0x7f0905a5;
        public static int tv_add = 0x7f09069c;
        public static int tv_delete = 0x7f0906ac;

        private id() {}
    }

    public static final class layout {
        public static int default_add_layout = 0x7f0c0054;
        public static int default_close_layout = 0x7f0c0055;

        private layout() {}
    }

    public static final class string {
        public static int add_floating_window = 0x7f12001b;
        public static int app_name = 0x7f120039;
        public static int delete_floating_window = 0x7f120062;

        private string() {}
    }

    public static final class styleable {
        public static int CircleLoadingView_arcWidth = 0;
        public static int CircleLoadingView_dotAngle = 1;
        public static int CircleLoadingView_dotSize = 2;
        public static int CircleLoadingView_durationTime = 3;
        public static int CircleLoadingView_loadingColor = 4;
        public static int DefaultCloseView_closeShapeType = 0;
        public static int DefaultCloseView_inRangeColor = 1;
        public static int DefaultCloseView_normalColor = 2;
        public static int DefaultCloseView_zoomSize = 3;
        public static int TasksCompletedView_circleColor = 0;
        public static int TasksCompletedView_progressBgColor = 1;
        public static int TasksCompletedView_progressColor = 2;
        public static int TasksCompletedView_progressText = 3;
        public static int TasksCompletedView_progressTextColor = 4;
        public static int TasksCompletedView_progressTextSize = 5;
        public static int TasksCompletedView_progressWidth = 6;
        public static int TasksCompletedView_radius = 7;
        public static int[] CircleLoadingView = { 0x7f04003e, 0x7f0401a1, 0x7f0401a2, 0x7f0401bd, 0x7f040378 };
        public static int[] DefaultCloseView = { 0x7f040103, 0x7f040264, 0x7f040435, 0x7f0406aa };
        public static int[] TasksCompletedView = { 0x7f0400eb, 0x7f040470, 0x7f040471, 0x7f040472, 0x7f040473, 0x7f040474, 0x7f040475, 0x7f040485 };

        private styleable() {}
    }
}
