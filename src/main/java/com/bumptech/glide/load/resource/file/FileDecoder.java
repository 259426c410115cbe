/*
 * Turns a File model into a Resource<File> without reading it. The Object-typed overrides cast the
 * source to File and forward to the File-typed overloads, which wrap the source unchanged.
 */
package com.bumptech.glide.load.resource.file;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

/**
 * Decoder that accepts any File source and returns it wrapped in a new FileResource without reading the
 * file.
 */
public class FileDecoder implements ResourceDecoder {
  @Override
  public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
    // The cast throws ClassCastException for any source that is not a File.
    return decode((File) source, width, height, options);
  }

  /**
   * The cast means a non-File source throws ClassCastException here rather than making this return
   * false.
   */
  @Override
  public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
    return handles((File) source, options);
  }

  public Resource<File> decode(@NonNull File source, int width, int height, @NonNull Options options) {
    // Width, height and options play no part, and the File is wrapped exactly as given.
    return new FileResource(source);
  }

  /**
   * Always true, so this decoder claims every File it is offered.
   */
  public boolean handles(@NonNull File source, @NonNull Options options) {
    return true;
  }
}
