/*
 * Shared constants: distinct integer codes for user-type, address, login, image picker, image
 * detail and product actions, plus the buyer and seller user-type strings, two app id strings and
 * the p2p and group talk-type strings.
 */
package com.obrivio.meiwen;

public class Consts {
    /**
     * Each code is unique, but they are not declared in numeric order: 10009 sits between 10006
     * and 10007.
     */
    public final static int USER_TYPE_SELLER_CODE = 10001;
    public final static int USER_TYPE_BUYER_CODE = 10002;
    public final static int USER_TYPE_ADDRESS_CODE = 10004;
    public final static int IMAGEVIEWER_IMAGE_PICKER = 10006;
    public final static int ADD_PRODUCT = 10009;
    public final static int IMAGEVIEWER_IMAGE_DETAIL = 10007;
    public final static int USER_TYPE_LOGIN_CODE = 10008;

    public final static String USER_TYPE_BUYER = "buy";
    public final static String USER_TYPE_SELLER = "seller";

    public final static String APP_ID_WEIXIN_SIGNED = "YOUR_WEIXIN_APP_ID_SIGNED";
    public final static String APP_ID_WEIXIN_TEST = "YOUR_WEIXIN_APP_ID_TEST";


    public final static String TALK_TYPE_P2P = "p2p";
    public final static String TALK_TYPE_LIVEROOM = "group";

}
