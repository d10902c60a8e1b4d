package web;

/** Told about a web view bound to a page (IWebProvider.bindWebView); T is the web view's type. */
public interface WebViewCallback<T> {
}
