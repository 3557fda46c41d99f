package com.welmenia.media.jsbridge.webkit;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int loading_bg = 0x7f080130;

    private drawable() {
    }
  }

  public static final class layout {
    public static final int loading = 0x7f0d011f;

    private layout() {
    }
  }

  public static final class id {
    public static final int progressBar1 = 0x7f0a0410;

    private id() {
    }
  }
}
