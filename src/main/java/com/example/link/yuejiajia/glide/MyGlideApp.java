package com.example.link.yuejiajia.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用级 Glide 模块，注解处理器据此生成 Glide 的 API 类。
 */
@GlideModule
public class MyGlideApp extends AppGlideModule {

}
