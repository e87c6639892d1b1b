package android.support.v4.app;

/** Seen by kapt alone: arouter-compiler looks this old type up by name; the app itself uses androidx. */
public class Fragment {
}
