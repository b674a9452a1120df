// Stand-in for com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle (the PDF viewer library
// is not served): an empty handle view, only passed to PDFView's configurator.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.View;

public class DefaultScrollHandle extends View {
  public DefaultScrollHandle(Context context) {
    super(context);
  }
}
