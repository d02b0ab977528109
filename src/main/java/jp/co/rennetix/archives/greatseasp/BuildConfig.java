package jp.co.rennetix.archives.greatseasp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
