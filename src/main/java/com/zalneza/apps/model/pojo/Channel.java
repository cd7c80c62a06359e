/*
 * Defines news sections as shared Channel constants and maps section names from elsewhere in the
 * app onto them. Each constant pairs a display name, a numeric section id, a color resource and a
 * header icon resource. getChannel lowercases a name and switches over known spellings, falling
 * back to the WP constant, so every branch hands back one of the constants and never null.
 * Channels cross Android component boundaries as Parcelables, and writeToParcel and the Parcel
 * constructor share one field order. getColorStatusBar picks a status-bar color by comparing an
 * instance's id with the ids of selected constants.
 */
package com.zalneza.apps.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalneza.lib.controller.Util;

import java.util.Locale;

import bradatra.zalneza.android.R;

/**
 * A mutable value object with public setters. The constants are single shared instances, so a
 * setter called on a Channel obtained from getChannel or from a constant changes that constant for
 * every later reader in the process.
 */
public class Channel implements Parcelable{

    /**
     * WP has id 0 and header icon 0. It is the fallback result of getChannel, and its id is the
     * one getColorStatusBar maps to the primary dark color.
     */
    public static final Channel WP = new Channel("WP", 0, R.color.news, 0);
    public static final Channel NEWS = new Channel("News", 1, R.color.news, R.drawable.ic_news_header);
    public static final Channel FINANCE = new Channel("Economy", 11, R.color.finance, R.drawable.ic_finance_header);
    public static final Channel LIFESTYLE = new Channel("Lifestyle", 12, R.color.lifestyle, R.drawable.ic_lifestyle_header);
    public static final Channel CELEBRITY = new Channel("Celebrity", 13, R.color.celebrity, R.drawable.ic_celebrity_header);
    public static final Channel BOLA = new Channel("Bola", 14, R.color.bola, R.drawable.ic_bola_header);
    public static final Channel SPORTS = new Channel("Sports", 2, R.color.sports, R.drawable.ic_sport_header);
    public static final Channel TECHNO = new Channel("Techno", 16, R.color.techno, R.drawable.ic_techno_header);
    /**
     * Shares id 278 with SAHAM. getChannel never returns this constant, because the name "idx
     * channel" resolves to SAHAM.
     */
    public static final Channel IDXCHANNEL = new Channel("Idx Channel", 278, R.color.idx, R.drawable.ic_finance_header);
    public static final Channel MUSLIM = new Channel("Muslim", 613, R.color.muslim1, R.drawable.ic_muslim_header);
    public static final Channel TAUSYIAH = new Channel("Tausyah", 330, R.color.muslim1, R.drawable.ic_muslim_header);
    public static final Channel HIJAB = new Channel("Hijab", 617, R.color.muslim1, R.drawable.ic_muslim_header);
    public static final Channel SERBA_SERBI_MUSLIM = new Channel("Serba Serbi Muslim", 614, R.color.muslim1, R.drawable.ic_muslim_header);
    /**
     * HIGHEND and STYLE both use id 9026, so any comparison by id treats them as the same channel.
     */
    public static final Channel HIGHEND = new Channel("Highend", 9026, R.color.highend, R.drawable.ic_highend_header);
    public static final Channel EDUKASI = new Channel("Edukasi", 623, R.color.edukasi, R.drawable.ic_edukasi_header);
    public static final Channel TRAVEL = new Channel("Travel", 25, R.color.travel, R.drawable.ic_travel_header);
    /**
     * Built with the three-argument constructor, so its icon stays 0. Its id 408 equals
     * DESTINASI's, and getChannel never returns it.
     */
    public static final Channel TRAVEL2 = new Channel("Travel", 408, R.color.travel);
    public static final Channel FOTO = new Channel("Foto", 1001, R.color.foto, R.drawable.ic_foto_header);
    public static final Channel VIDEO = new Channel("Video", 2001, R.color.video, R.drawable.ic_video_header);
    public static final Channel INFOGRAFIS = new Channel("Infografis", 559, R.color.infografis, R.drawable.in_infografis_header);
    public static final Channel TREN = new Channel("Tren", 620, R.color.main_oke,R.drawable.ic_zalneza);
    public static final Channel NASIONAL = new Channel("Nasional", 337, R.color.news,R.drawable.ic_news_header);
    public static final Channel MEGAPOLITAN = new Channel("Megapolitan", 338, R.color.news,R.drawable.ic_news_header);
    public static final Channel INTERNATIONAL = new Channel("International", 18, R.color.news,R.drawable.ic_news_header);
    public static final Channel NUSANTARA = new Channel("Nusantara", 340, R.color.news,R.drawable.ic_news_header);
    public static final Channel TOKOH = new Channel("Tokoh", 17, R.color.news,R.drawable.ic_news_header);
    public static final Channel OPINI_NEWS = new Channel("Opini", 58, R.color.news,R.drawable.ic_news_header);

    public static final Channel AUTOS = new Channel("Autos", 15, R.color.autos, R.drawable.ic_otomotif_header);
    public static final Channel MOBIL = new Channel("Mobil", 52, R.color.autos, R.drawable.ic_otomotif_header);
    public static final Channel MOTOR = new Channel("Motor", 53, R.color.autos, R.drawable.ic_otomotif_header);
    public static final Channel BENGKEL = new Channel("Bengkel", 312, R.color.autos, R.drawable.ic_otomotif_header);
    public static final Channel SEKOLAH = new Channel("Sekolah", 624, R.color.edukasi, R.drawable.ic_edukasi_header);
    public static final Channel KAMPUS = new Channel("Kampus", 65, R.color.edukasi, R.drawable.ic_edukasi_header);
    public static final Channel INFO_WISATA = new Channel("Info Wisata", 406, R.color.travel, R.drawable.ic_travel_header);
    public static final Channel DESTINASI = new Channel("Destinasi", 408, R.color.travel, R.drawable.ic_travel_header);
    public static final Channel JALAN_JALAN = new Channel("Jalan-Jalan", 549, R.color.travel, R.drawable.ic_travel_header);
    public static final Channel WISATA_KULINER = new Channel("Wisata Kuliner", 301, R.color.travel, R.drawable.ic_travel_header);

    public static final Channel STYLE = new Channel("Style", 9026, R.color.highend, R.drawable.ic_highend_header);
    public static final Channel PEOPLE = new Channel("People", 9027, R.color.highend, R.drawable.ic_highend_header);
    public static final Channel LEISURE = new Channel("Leisure", 9028, R.color.highend, R.drawable.ic_highend_header);

    public static final Channel LIVING = new Channel("Living", 9029, R.color.highend, R.drawable.ic_highend_header);

    public static final Channel YOGYA = new Channel("Yogya", 510, R.color.news, R.drawable.ic_news_header);
    public static final Channel JATENG = new Channel("Jateng", 512, R.color.news, R.drawable.ic_news_header);
    public static final Channel JATIM = new Channel("Jatim", 519, R.color.news, R.drawable.ic_news_header);
    public static final Channel JABAR = new Channel("Jabar", 525, R.color.news, R.drawable.ic_news_header);
    public static final Channel NEWS_ADV = new Channel("News Adv", 542, R.color.news, R.drawable.ic_news_header);
    public static final Channel CRIME = new Channel("Crime", 595, R.color.news, R.drawable.ic_news_header);
    public static final Channel ENERGI = new Channel("Energi", 19, R.color.finance, R.drawable.ic_finance_header);
    public static final Channel FISKAL = new Channel("Fiskal dan Moneter", 20, R.color.finance, R.drawable.ic_finance_header);
    public static final Channel KONSULTASI_PERBANKAN = new Channel("Konsultasi Perbankan", 192, R.color.finance, R.drawable.ic_finance_header);
    public static final Channel EKONOMI_GLOBAL = new Channel("Ekonomi Global", 213, R.color.finance, R.drawable.ic_finance_header);
    public static final Channel KONSULTASI_PEMASARAN = new Channel("Konsultasi Pemasaran", 219, R.color.finance, R.drawable.ic_finance_header);
    public static final Channel SAHAM = new Channel("Market Update", 278, R.color.finance, R.drawable.ic_finance_header);
    public static final Channel RIIL = new Channel("Sektor Riil", 320, R.color.finance, R.drawable.ic_finance_header);
    public static final Channel KONSULTASI_PERSONAL = new Channel("Konsultasi Personal Finance", 323, R.color.finance, R.drawable.ic_finance_header);
    public static final Channel ECONOMY_ADV = new Channel("Economy Adv", 426, R.color.finance, R.drawable.ic_finance_header);
    public static final Channel PERBANKAN = new Channel("Perbankan", 457, R.color.finance, R.drawable.ic_finance_header);
    public static final Channel PROPERTY = new Channel("Property", 470, R.color.finance, R.drawable.ic_finance_header);
    public static final Channel HOROSKOP = new Channel("Horoskop", 31, R.color.lifestyle, R.drawable.ic_lifestyle_header);
    public static final Channel KONSULTASI_FASHION = new Channel("Konsultasi Fashion", 79, R.color.lifestyle, R.drawable.ic_lifestyle_header);
    public static final Channel KONSULTASI_BODYCARE = new Channel("Konsultasi Bodycare", 81, R.color.lifestyle, R.drawable.ic_lifestyle_header);
    public static final Channel KONSULTASI_INNER_BEAUTY = new Channel("Konsultasi Inner-Beauty", 82, R.color.lifestyle, R.drawable.ic_lifestyle_header);
    public static final Channel KONSULTASI_HAIR_CARE = new Channel("Konsultasi Hair and Care", 83, R.color.lifestyle, R.drawable.ic_lifestyle_header);
    public static final Channel FASHION = new Channel("Fashion", 194, R.color.lifestyle, R.drawable.ic_lifestyle_header);
    public static final Channel FAMILY = new Channel("Family", 196, R.color.lifestyle, R.drawable.ic_lifestyle_header);
    /**
     * FOOD's own color is the lifestyle color, yet getColorStatusBar gives id 298 the separate
     * food color.
     */
    public static final Channel FOOD = new Channel("Food", 298, R.color.lifestyle, R.drawable.ic_lifestyle_header);
    /**
     * Shares id 406 with INFO_WISATA but uses lifestyle resources. The name "travel" never
     * resolves here; it resolves only to TRAVEL or HIGHEND.
     */
    public static final Channel TRAVEL_LIFESTYLE = new Channel("Travel", 406, R.color.lifestyle, R.drawable.ic_lifestyle_header);
    public static final Channel HEALTH = new Channel("Health", 481, R.color.lifestyle, R.drawable.ic_lifestyle_header);
    public static final Channel KONSULTASI_HEALTH = new Channel("Konsultasi Health", 487, R.color.lifestyle, R.drawable.ic_lifestyle_header);
    public static final Channel LIFESTYLE_ADV = new Channel("Lifestyle Adv", 557, R.color.lifestyle, R.drawable.ic_lifestyle_header);
    public static final Channel KONSULTASI_GALAU = new Channel("Konsultasi Dokter Galau", 584, R.color.lifestyle, R.drawable.ic_lifestyle_header);
    public static final Channel NIGHTLIFE = new Channel("Nightlife", 596, R.color.lifestyle, R.drawable.ic_lifestyle_header);
    public static final Channel HOT_GOSSIP = new Channel("Hot Gossip", 33, R.color.celebrity, R.drawable.ic_celebrity_header);
    public static final Channel MOVIE = new Channel("Movie", 206, R.color.celebrity, R.drawable.ic_celebrity_header);
    public static final Channel MUSIC = new Channel("Music", 205, R.color.celebrity, R.drawable.ic_celebrity_header);
    public static final Channel TV_SCOOP = new Channel("TV Scoop", 598, R.color.celebrity, R.drawable.ic_celebrity_header);
    public static final Channel RED_CARPET = new Channel("Red Carpet", 597, R.color.celebrity, R.drawable.ic_celebrity_header);
    public static final Channel CHAMPIONS = new Channel("Champions", 261, R.color.bola, R.drawable.ic_bola_header);
    public static final Channel PREMIER = new Channel("Premier League", 45, R.color.bola, R.drawable.ic_bola_header);
    public static final Channel ITALIA = new Channel("Italia", 47, R.color.bola, R.drawable.ic_bola_header);
    public static final Channel SPANYOL = new Channel("Spanyol", 46, R.color.bola, R.drawable.ic_bola_header);
    public static final Channel GERMANY = new Channel("Jerman", 48, R.color.bola, R.drawable.ic_bola_header);
    public static final Channel INDONESIA = new Channel("Indonesia", 49, R.color.bola, R.drawable.ic_bola_header);
    public static final Channel BOLA_DUNIA = new Channel("Bola Dunia", 51, R.color.bola, R.drawable.ic_bola_header);
    public static final Channel F1 = new Channel("F1", 37, R.color.sports, R.drawable.ic_sport_header);
    public static final Channel MOTO_GP = new Channel("Moto GP", 38, R.color.sports, R.drawable.ic_sport_header);
    public static final Channel NETTING = new Channel("Netting", 40, R.color.sports, R.drawable.ic_sport_header);
    public static final Channel BASKET = new Channel("Basket", 36, R.color.sports, R.drawable.ic_sport_header);
    public static final Channel SPORT_LAIN = new Channel("Sport Lain", 43, R.color.sports, R.drawable.ic_sport_header);
    public static final Channel BISNIS = new Channel("Bisnis", 207, R.color.techno, R.drawable.ic_techno_header);
    public static final Channel TELCO = new Channel("Telco", 54, R.color.techno, R.drawable.ic_techno_header);
    public static final Channel GADGET = new Channel("Gadget", 57, R.color.techno, R.drawable.ic_techno_header);
    public static final Channel GAME = new Channel("Game", 326, R.color.techno, R.drawable.ic_techno_header);
    public static final Channel SCIENCE = new Channel("Science", 56, R.color.techno, R.drawable.ic_techno_header);
    public static final Channel ULIK = new Channel("Ulik", 92, R.color.techno, R.drawable.ic_techno_header);
    public static final Channel HAJI = new Channel("Haji", 392, R.color.haji, R.drawable.ic_haji_header);
    public static final Channel CURHAT_HAJI = new Channel("Curhat Haji", 393, R.color.haji, R.drawable.ic_haji_header);
    public static final Channel TAUSYIAH_HAJI = new Channel("Tausyiah Haji", 394, R.color.haji, R.drawable.ic_haji_header);
    public static final Channel PANORAMA_HAJI = new Channel("Panorama Haji", 395, R.color.haji, R.drawable.ic_haji_header);
    public static final Channel KAKI_LANGIT = new Channel("Kaki Langit", 396, R.color.haji, R.drawable.ic_haji_header);
    public static final Channel INFO_HAJI = new Channel("Info Haji", 398, R.color.haji, R.drawable.ic_haji_header);
    public static final Channel POSKO_HAJI = new Channel("Posko Haji", 453, R.color.haji, R.drawable.ic_haji_header);
    public static final Channel WISATA_RELIGI = new Channel("Wisata Religi", 599, R.color.haji, R.drawable.ic_haji_header);
    public static final Channel TIPS_HAJI = new Channel("Tips Haji", 600, R.color.haji, R.drawable.ic_haji_header);

    private String channelName;
    private int channelId;
    /**
     * Neither constructor assigns this, so every constant starts with "DEFAULT_NEWS". Only
     * setChannelType or an incoming parcel changes it.
     */
    private String channelType="DEFAULT_NEWS";
    /**
     * color and iconDrawable hold Android resource ids from R, not ARGB values. iconDrawable is 0
     * for WP and for channels built with the three-argument constructor.
     */
    private int color;
    /**
     * Neither constructor sets this, so it stays 0 until setColorDark or a parcel supplies a
     * value.
     */
    private int colorDark;
    private int iconDrawable;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values are positional,
     * so reordering one side without the other shifts every later field into the wrong slot.
     */
    protected Channel(Parcel in) {
        channelName = in.readString();
        channelId = in.readInt();
        channelType = in.readString();
        color = in.readInt();
        colorDark = in.readInt();
        iconDrawable = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild a Channel from a Parcel. The result is a new instance, not
     * one of the shared constants, so comparing it to a constant with == or equals is false.
     * getColorStatusBar's id comparisons still match it.
     */
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    /**
     * Looks up by name alone. The id -1 never starts with "90", so "fashion" and "travel" resolve
     * to FASHION and TRAVEL here, never to HIGHEND.
     */
    public static Channel getChannelByName(String channelName){
        return getChannel(channelName,-1);
    }

    /**
     * Passes the id through so the "fashion" and "travel" cases can test its leading digits.
     */
    public static Channel getChannelByNameWithId(String channelName, int channelId){
        return getChannel(channelName,channelId);
    }

	/**
	 * When Util.isNotNull accepts the id string, Integer.parseInt parses it. For text such as
	 * "abc" or "12a", parseInt throws NumberFormatException instead of falling back to -1. A
	 * rejected string becomes -1, as in getChannelByName.
	 */
	public static Channel getChannelByNameWithId(String channelName, String channelId){
        return getChannel(channelName,Util.isNotNull(channelId)?Integer.parseInt(channelId):-1);
    }
	
    /**
     * Returns the shared constant itself, not a copy. Only the "fashion" and "travel" cases read
     * channelId; every other case depends on the name alone.
     */
    public static Channel getChannel(String channelName, int channelId){
        if(Util.isNotNull(channelName)){ 
            // Locale.ROOT makes lowercasing independent of the device locale; under a Turkish
            // locale, "IDX CHANNEL" would lowercase to a dotless i and miss its case. Matching is
            // exact after lowercasing, so a stray space or an unlisted spelling falls to the
            // default.
            switch(channelName.toLowerCase(Locale.ROOT)){ 
                case "news": return NEWS ;
                case "wp": return WP ; 
                case "sports": return SPORTS ; 
                case "foto":return FOTO; 
                case "techno": return TECHNO ; 
                case "ulik": return ULIK ; 
                case "gadget": return GADGET ; 
                case "telco": return TELCO ; 
                case "bisnis": return BISNIS ; 
                case "science": return SCIENCE ; 
                case "game": return GAME ;
                // Several names share a target. "economy" and "finance" both yield FINANCE, whose
                // stored name is "Economy", so the returned channel's name may differ from the
                // input.
                case "economy": return FINANCE ; 
                case "finance": return FINANCE ; 
                // "event" has no constant of its own and yields HIGHEND.
                case "event": return HIGHEND ;
                case "energi": return ENERGI ;
                case "fiskal dan moneter": return FISKAL ;
                case "konsultasi perbankan": return KONSULTASI_PERBANKAN ;
                case "perbankan": return PERBANKAN ;
                case "ekonomi global": return EKONOMI_GLOBAL;
                case "economy adv": return ECONOMY_ADV ;
                // "saham dan valas", "market update" and "idx channel" all yield SAHAM, whose
                // stored name is "Market Update".
                case "saham dan valas": return SAHAM;
                case "market update": return SAHAM ;
                case "idx channel": return SAHAM;
                case "sektor riil": return RIIL;
                // "hot issue" has no constant of its own and yields RIIL, like "sektor riil".
                case "hot issue": return RIIL;
                case "konsultasi personal finance": return KONSULTASI_PERSONAL ;
                case "property": return PROPERTY ;
                case "konsultasi pemasaran": return KONSULTASI_PEMASARAN ;
                case "konsultasi hair and care": return KONSULTASI_HAIR_CARE ;
                case "konsultasi health": return KONSULTASI_HEALTH;
                case "konsultasi dokter galau": return KONSULTASI_GALAU;
                case "konsultasi fashion": return KONSULTASI_FASHION;
                case "konsultasi inner-beauty": return KONSULTASI_INNER_BEAUTY;
                case "konsultasi bodycare": return KONSULTASI_BODYCARE;                                
                case "indonesia": return INDONESIA;
                case "celebrity": return CELEBRITY ;
                case "hot gossip": return HOT_GOSSIP ;
                case "movie": return MOVIE ;
                case "music": return MUSIC ;
                case "tv scoop": return TV_SCOOP;
                case "red carpet": return RED_CARPET;
                case "highend": return HIGHEND ;
                // These aliases, including the "&", "and" and run-together spellings, all yield
                // HIGHEND. They never yield STYLE, PEOPLE, LEISURE or LIVING, which have their own
                // cases below.
                case "men's corner": return HIGHEND ;
                case "profile": return HIGHEND ;
                case "design": return HIGHEND ;
                case "beauty": return HIGHEND ;
                case "wine and dine": return HIGHEND ;
                case "wellness": return HIGHEND ;
                case "art and culture": return HIGHEND ;
                case "techbiz": return HIGHEND ;
                case "tech & biz": return HIGHEND ;
                case "tech and biz": return HIGHEND ;
                case "art & culture": return HIGHEND ;
                case "wine & dine": return HIGHEND ;
                case "wineanddine": return HIGHEND ;
                case "artandculture": return HIGHEND ;
                case "relationship": return HIGHEND ;
                case "style": return STYLE ;
                case "people": return PEOPLE ;
                case "horoskop": return HOROSKOP ;
                case "leisure": return LEISURE ;
                case "living": return LIVING ;
                case "lifestyle adv": return LIFESTYLE_ADV ;
                case "nightlife": return NIGHTLIFE ;
                // ids starting with "90" belong to the highend section
                case "fashion": return String.valueOf(channelId).startsWith("90")?HIGHEND:FASHION ;
                case "family": return FAMILY ;
                case "health": return HEALTH ;
                case "lifestyle": return LIFESTYLE ;
                // Uses the same digit test: ("Travel", 9028) gives HIGHEND, and ("Travel", 25)
                // gives TRAVEL.
                case "travel": return String.valueOf(channelId).startsWith("90")?HIGHEND:TRAVEL ;
                case "destinasi": return DESTINASI ;
                case "info wisata": return INFO_WISATA ;
                case "jalan-jalan": return JALAN_JALAN ;
                case "wisata kuliner": return WISATA_KULINER ;
                case "wisata religi": return WISATA_RELIGI;
                case "food": return FOOD ;
                case "autos": return AUTOS ;
                // "otomotif" is an alias for AUTOS, beside "autos" itself.
                case "otomotif": return AUTOS ;
                case "mobil": return MOBIL ;
                case "motor": return MOTOR ;
                case "bengkel": return BENGKEL ;
                case "infografis": return INFOGRAFIS;
                case "sekolah": return SEKOLAH ;
                case "edukasi": return EDUKASI ;
                case "kampus": return KAMPUS;
                case "nasional": return NASIONAL;
                case "megapolitan": return MEGAPOLITAN;
                case "international": return INTERNATIONAL;
                case "nusantara": return NUSANTARA;
                case "jateng": return JATENG;
                case "muslim": return MUSLIM ; 
                case "serba serbi muslim": return SERBA_SERBI_MUSLIM ;
                case "tausyiah": return TAUSYIAH ;
                case "hijab": return HIJAB ;
                case "bola": return BOLA  ; 
                case "premier league": return PREMIER  ; 
                case "italia": return ITALIA  ; 
                case "spanyol": return SPANYOL  ; 
                case "sport lain": return SPORT_LAIN  ; 
                case "jerman": return GERMANY  ; 
                case "champions": return CHAMPIONS  ; 
                case "bola dunia": return BOLA_DUNIA ; 
                case "basket": return BASKET ; 
                case "f1": return F1 ;
                // Only "motogp" without a space matches. "moto gp", the lowercased form of
                // MOTO_GP's stored name, falls to WP.
                case "motogp":
                return MOTO_GP ;
                case "tokoh": return TOKOH;                
                case "opini": return OPINI_NEWS ; 
                case "netting": return NETTING ; 
                case "tren": return TREN ; 
                case "crime": return CRIME ; 
                case "video": return VIDEO;
                case "jabar": return JABAR;
                case "jatim": return JATIM;
                case "haji": return HAJI;
                case "kaki langit": return KAKI_LANGIT;
                case "posko haji": return POSKO_HAJI;
                case "curhat haji": return CURHAT_HAJI;
                case "info haji": return INFO_HAJI;
                case "panorama haji": return PANORAMA_HAJI;
                case "tausyiah haji": return TAUSYIAH_HAJI;
                case "tips haji": return TIPS_HAJI;
                case "yogya": return YOGYA;
                case "news adv": return NEWS_ADV;
                // Unknown names resolve to WP rather than null, so the result alone does not show
                // whether the name matched.
                default : return WP;
            }
        } else {
            // A name that Util.isNotNull rejects is handled like an unknown one.
            return WP;
        }
    }

    /**
     * Leaves iconDrawable and colorDark at 0 and channelType at "DEFAULT_NEWS". Among the
     * constants, only TRAVEL2 uses this constructor.
     */
    public Channel(String channelName, int channelId, int color) {
        this.channelName = channelName;
        this.channelId = channelId;
        this.color = color;
    }

    /**
     * Leaves colorDark at 0 and channelType at its "DEFAULT_NEWS" default.
     */
    public Channel(String channelName, int channelId, int color, int iconDrawable) {
        this.channelName = channelName;
        this.channelId = channelId;
        this.color = color;
        this.iconDrawable = iconDrawable;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelType() {
        return channelType;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(int iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public void setColorDark(int colorDark) {
        this.colorDark = colorDark;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares this channel's id with the ids of selected constants in order, and the first match
     * wins. Ids not listed fall back to the channel's own color. For example, SAHAM (278) matches
     * none and returns R.color.finance from its own field. A parcelled copy of NEWS (id 1) matches
     * the second test and returns R.color.news.
     */
    public int getColorStatusBar(){
        // The constants' ids are read at call time, not cached, so calling setChannelId on a
        // constant changes which channels match each branch.
        if(channelId==WP.getChannelId()){
            return R.color.colorPrimaryDark;
        }else if(channelId==NEWS.getChannelId()){
            return R.color.news;
        }else if(channelId==FINANCE.getChannelId()){
            return R.color.finance;
        }else if(channelId==LIFESTYLE.getChannelId()){
            return R.color.lifestyle;
        }else if(channelId==CELEBRITY.getChannelId()){
            return R.color.celebrity;
        }else if(channelId==MUSLIM.getChannelId()){
            return R.color.muslim;
        }else if(channelId==BOLA.getChannelId()){
            return R.color.bola;
        }else if(channelId==SPORTS.getChannelId()){
            return R.color.sports;
        }else if(channelId==AUTOS.getChannelId()){
            return R.color.autos;
        }else if(channelId==TECHNO.getChannelId()){
            return R.color.techno;
        }else if(channelId== FOOD.getChannelId()) {
            return R.color.food;
        }else if(channelId==FOTO.getChannelId()){
            return R.color.foto;
        }else if(channelId==VIDEO.getChannelId()){
            return R.color.video;
        }else if (channelId==HAJI.getChannelId() || channelId==INFO_HAJI.getChannelId()){
            return R.color.haji;
        }else {
            // Returns the resource id stored now, so a value from setColor or from a parcel takes
            // effect here.
            return color;
        }
    }

    /**
     * Returns colorDark unchanged, which is 0 unless setColorDark or a parcel set it. Unlike
     * getColorStatusBar, it never falls back to color.
     */
    public int getColorStatusBarFromFirebase(){
        return colorDark;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelName);
        dest.writeInt(channelId);
        dest.writeString(channelType);
        dest.writeInt(color);
        dest.writeInt(colorDark);
        dest.writeInt(iconDrawable);

    }
}
