package app.terms;

public final class ErrorResources {

    // Raw HTML resource shown when the terms page fails to load
    public static final int error = 0x7f040000;
}
