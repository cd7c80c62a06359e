/*
 * Names the session preferences file and the keys under which SessionController stores the
 * logged-in user's ID, names, email, image URL and access ID.
 */
package com.zalneza.lib.session;

public class SessionConfig {
    public static final String SessionName = "ZalnezaNewsSessionSmartphone";
    public static final String ZalnezaNameSess = "ZalnezaName";
    public static final String ZalnezaLastNameSess = "ZalnezaLastName";
    public static final String ZalnezaEmailSess = "ZalnezaEmail";
    public static final String ZalnezaIDSess = "ZalnezaID";
    public static final String ZalnezaImageUrl = "ZalnezaImage";
    public static final String ZalnezaIdAccess = "ZalnezaIdAccess";
}
