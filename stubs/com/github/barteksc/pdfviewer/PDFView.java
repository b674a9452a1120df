// Stand-in for com.github.barteksc.pdfviewer.PDFView (the PDF viewer library is not served):
// it renders no pages. fromAsset(name)...load() opens the named asset, reads it, and shows as text
// that the document is loaded ("<name> - N bytes"); an asset that cannot be opened is logged and
// shown as not loaded. Not the real library.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends TextView {

  public PDFView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Configurator fromAsset(String assetName) {
    return new Configurator(assetName);
  }

  public class Configurator {
    private final String assetName;

    private Configurator(String assetName) {
      this.assetName = assetName;
    }

    /**
     * These four ignore their argument; the real configurator applies the first page, annotation
     * rendering, scroll handle and spacing.
     */
    public Configurator defaultPage(int page) {
      return this;
    }

    public Configurator enableAnnotationRendering(boolean enable) {
      return this;
    }

    public Configurator scrollHandle(DefaultScrollHandle handle) {
      return this;
    }

    public Configurator spacing(int spacing) {
      return this;
    }

    public void load() {
      long size = 0;
      try (InputStream in = getContext().getAssets().open(assetName)) {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
          size += n;
        }
      } catch (IOException e) {
        Log.e("PDFView", "Cannot load " + assetName, e);
        setText("Cannot load " + assetName);
        return;
      }
      setText(assetName + " \u2014 " + size + " bytes");
    }
  }
}
