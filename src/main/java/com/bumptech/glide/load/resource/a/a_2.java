package com.bumptech.glide.load.resource.a;

import android.support.annotation.af;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

/**
 * Decoder that accepts any File source and returns it wrapped in a new b_2 without reading the
 * file.
 */
public class a_2 implements ResourceDecoder {
  @Override
  public Resource decode(@af Object source, int width, int height, @af Options options) throws IOException {
    // The cast throws ClassCastException for any source that is not a File.
    return a((File) source, width, height, options);
  }

  @Override
  public boolean handles(@af Object source, @af Options options) throws IOException {
    return a((File) source, options);
  }

  public Resource<File> a(@af File source, int width, int height, @af Options options) {
    return new b_2(source);
  }

  /**
   * Always true, so this decoder claims every File it is offered.
   */
  public boolean a(@af File source, @af Options options) {
    return true;
  }
}
