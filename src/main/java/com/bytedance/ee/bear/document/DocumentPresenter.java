/*
 * Bundles a document's view model, page and loader; all three are set once in the constructor and
 * only read afterwards.
 */
package com.bytedance.ee.bear.document;

/**
 * An open document as its plugins see it: the document's data, the page showing it (a
 * {@link DocWebViewHost} for a web page) and its loader.
 */
public class DocumentPresenter {
    private final DocViewModel metadata;
    /**
     * Typed as Object, so callers must check its type or cast it before use, for example to
     * DocWebViewHost.
     */
    private final Object web;
    private final DocumentLoader documentLoader;

    public DocumentPresenter(DocViewModel metadata, Object web, DocumentLoader documentLoader) {
        this.metadata = metadata;
        this.web = web;
        this.documentLoader = documentLoader;
    }

    public DocViewModel getMetadata() { return metadata; }

    public Object getWeb() { return web; }

    public DocumentLoader getDocumentLoader() { return documentLoader; }
}
