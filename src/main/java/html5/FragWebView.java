package html5;

/**
 * The in-app web page (/web/FragWebView): {@link AbsFragWebView} in the shell activity, with the
 * title bar's options menu (share and the page's own items) unless a page turns it off.
 * Arguments: IT_URL the address, the title under BundleBuilder's title key, IT_TYPE full page.
 */
public class FragWebView extends AbsFragWebView {

}
