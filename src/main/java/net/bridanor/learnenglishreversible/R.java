package net.bridanor.learnenglishreversible;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int arb_learn_puzzle_normal = 2131099694;
        public static int arb_progress_back = 2131099696;
        public static int background = 2131099702;
        public static int bord_button = 2131099707;
        public static int button = 2131099718;
        public static int colorAccent = 2131099727;
        public static int colorPrimary = 2131099728;
        public static int colorPrimaryDark = 2131099729;
        public static int inside = 2131099789;
        public static int style_app = 2131100631;
        public static int text = 2131100638;
        public static int text_word = 2131100639;
    }

    public static final class drawable {
        private drawable() {}

        public static int arb_db_cancel = 2131230869;
        public static int back_title = 2131230908;
        public static int background = 2131230909;
        public static int exam = 2131230953;
        public static int exam2 = 2131230954;
        public static int ic_launcher_background = 2131230976;
        public static int ic_launcher_foreground = 2131230977;
        public static int parts = 2131231066;
        public static int search = 2131231074;
        public static int search_background = 2131231075;
        public static int search_default = 2131231076;
        public static int search_pressed = 2131231077;
        public static int splash = 2131231081;
    }

    public static final class id {
        private id() {}

        public static int editInput = 2131296496;
        public static int editSearch = 2131296498;
        public static int imageArrowLeft = 2131296560;
        public static int imageArrowRight = 2131296561;
        public static int imageMenu = 2131296567;
        public static int imageSearch = 2131296573;
        public static int imageWord1 = 2131296583;
        public static int imageWord2 = 2131296584;
        public static int imageYoutube = 2131296585;
        public static int include_exam1 = 2131296588;
        public static int include_exam2 = 2131296589;
        public static int include_main = 2131296590;
        public static int include_menu = 2131296591;
        public static int include_sentence = 2131296592;
        public static int include_splash = 2131296593;
        public static int include_title = 2131296594;
        public static int include_word = 2131296595;
        public static int layouExam2 = 2131296606;
        public static int layoutADS = 2131296608;
        public static int layoutExams = 2131296617;
        public static int layoutParts = 2131296629;
        public static int linearLatinWord1 = 2131296642;
        public static int linearLatinWord2 = 2131296643;
        public static int linearSearch = 2131296645;
        public static int linearSearch2 = 2131296646;
        public static int linearTitle = 2131296647;
        public static int linearWord = 2131296648;
        public static int textLatinWord1 = 2131296890;
        public static int textLatinWord2 = 2131296891;
        public static int textNumber = 2131296903;
        public static int textSentence = 2131296909;
        public static int textTimer = 2131296918;
        public static int textTitle = 2131296919;
        public static int textWord1 = 2131296925;
        public static int textWord2 = 2131296926;
        public static int textWord3 = 2131296927;
    }

    public static final class layout {
        private layout() {}

        public static int dialog_word = 2131492954;
        public static int exam1 = 2131492955;
        public static int exam2 = 2131492956;
        public static int include_exam1 = 2131492959;
        public static int include_exam2 = 2131492960;
        public static int include_main = 2131492961;
        public static int include_menu = 2131492962;
        public static int include_sentence = 2131492963;
        public static int include_splash = 2131492964;
        public static int include_title = 2131492965;
        public static int include_title_main = 2131492966;
        public static int include_word = 2131492967;
        public static int main = 2131492975;
        public static int words = 2131493033;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
    }

    public static final class raw {
        private raw() {}

        public static int a_versus = 2131755008;
        public static int a_word = 2131755009;
        public static int b_versus = 2131755015;
        public static int b_word = 2131755016;
        public static int c_versus = 2131755017;
        public static int c_word = 2131755018;
        public static int d_versus = 2131755019;
        public static int d_word = 2131755020;
        public static int e_versus = 2131755021;
        public static int e_word = 2131755022;
        public static int f_versus = 2131755023;
        public static int f_word = 2131755024;
        public static int g_versus = 2131755025;
        public static int g_word = 2131755026;
        public static int h_versus = 2131755027;
        public static int h_word = 2131755028;
        public static int i_versus = 2131755029;
        public static int i_word = 2131755030;
        public static int j_versus = 2131755031;
        public static int j_word = 2131755032;
        public static int k_versus = 2131755033;
        public static int k_word = 2131755034;
        public static int l_versus = 2131755035;
        public static int l_word = 2131755036;
        public static int lang_ar = 2131755037;
        public static int lang_en = 2131755038;
        public static int lang_fr = 2131755039;
        public static int m_versus = 2131755040;
        public static int m_word = 2131755041;
        public static int n_versus = 2131755042;
        public static int n_word = 2131755043;
        public static int o_versus = 2131755044;
        public static int o_word = 2131755045;
        public static int p_versus = 2131755046;
        public static int p_word = 2131755047;
        public static int parts = 2131755048;
        public static int q_versus = 2131755049;
        public static int q_word = 2131755050;
        public static int r_versus = 2131755051;
        public static int r_word = 2131755052;
        public static int s_versus = 2131755053;
        public static int s_word = 2131755054;
        public static int t_versus = 2131755055;
        public static int t_word = 2131755056;
        public static int u_versus = 2131755057;
        public static int u_word = 2131755058;
        public static int v_versus = 2131755059;
        public static int v_word = 2131755060;
        public static int w_versus = 2131755061;
        public static int w_word = 2131755062;
        public static int x_versus = 2131755063;
        public static int x_word = 2131755064;
        public static int y_versus = 2131755065;
        public static int y_word = 2131755066;
        public static int z_versus = 2131755067;
        public static int z_word = 2131755068;
    }

    public static final class string {
        private string() {}

        public static int ads_id = 2131820571;
        public static int app_name = 2131820573;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131886091;
        public static int AppThemeFull = 2131886092;
    }
}
