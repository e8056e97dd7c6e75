package org.evnoro.HPTPracticeFREE2;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int background=0x7f050000;
    }
    public static final class drawable {
        public static final int app_bg=0x7f020000;
        public static final int app_btn=0x7f020001;
        public static final int app_header=0x7f020002;
        public static final int blackgo=0x7f020003;
        public static final int dsacopyright=0x7f020004;
        public static final int edrivinglogo=0x7f020005;
        public static final int facebook_icon=0x7f020006;
        public static final int hazardicon=0x7f020007;
        public static final int icon=0x7f020008;
        public static final int redflagblk=0x7f020009;
        public static final int redflagblk1=0x7f02000a;
        public static final int redflagblk10=0x7f02000b;
        public static final int redflagblk2=0x7f02000c;
        public static final int redflagblk3=0x7f02000d;
        public static final int redflagblk4=0x7f02000e;
        public static final int redflagblk5=0x7f02000f;
        public static final int redflagblk6=0x7f020010;
        public static final int redflagblk7=0x7f020011;
        public static final int redflagblk8=0x7f020012;
        public static final int redflagblk9=0x7f020013;
    }
    public static final class id {
        public static final int about_content=0x7f070000;
        public static final int apps_button=0x7f070005;
        public static final int devhzd_button=0x7f070008;
        public static final int follow_button=0x7f070006;
        public static final int imageView1=0x7f07000d;
        public static final int intro_start_button=0x7f07000a;
        public static final int intro_start_test_button=0x7f07000b;
        public static final int intro_video=0x7f07000c;
        public static final int legal_button=0x7f070007;
        public static final int q1_button=0x7f070009;
        public static final int q1_hazard=0x7f070011;
        public static final int q1_imgFlags=0x7f070010;
        public static final int q1_next=0x7f070012;
        public static final int q1_video=0x7f07000f;
        public static final int score=0x7f070003;
        public static final int score_home=0x7f070004;
        public static final int scroll=0x7f070002;
        public static final int start_button=0x7f07000e;
        public static final int submit_feedback=0x7f070001;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int developinghazard=0x7f030001;
        public static final int feedback=0x7f030002;
        public static final int finalscore=0x7f030003;
        public static final int instructions=0x7f030004;
        public static final int intro=0x7f030005;
        public static final int intro_video=0x7f030006;
        public static final int main=0x7f030007;
        public static final int question1=0x7f030008;
        public static final int question1touch=0x7f030009;
    }
    public static final class raw {
        public static final int hpt1=0x7f040000;
        public static final int hpt2v2=0x7f040001;
        public static final int hpt3=0x7f040002;
        public static final int hpt4=0x7f040003;
        public static final int hpt5=0x7f040004;
        public static final int hpt6=0x7f040005;
    }
    public static final class string {
        public static final int about_content=0x7f060008;
        public static final int about_title=0x7f060007;
        public static final int app_name=0x7f060001;
        public static final int dsa_copyright=0x7f060013;
        public static final int hello=0x7f060000;
        public static final int instructions_para1=0x7f06000b;
        public static final int instructions_para2=0x7f06000c;
        public static final int instructions_para3=0x7f06000d;
        public static final int instructions_para4=0x7f06000e;
        public static final int instructions_para5=0x7f06000f;
        public static final int instructions_para6=0x7f060010;
        public static final int intro_para1=0x7f060003;
        public static final int intro_para2=0x7f060004;
        public static final int intro_para3=0x7f060005;
        public static final int intro_para4=0x7f060006;
        public static final int intro_title=0x7f060009;
        public static final int intro_video_title=0x7f06000a;
        public static final int legal_text=0x7f060014;
        public static final int main_title=0x7f060002;
        public static final int score_para1=0x7f060011;
        public static final int score_para2=0x7f060012;
    }
}
