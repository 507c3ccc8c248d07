// Stand-in for Matisse (not served): only the members this app calls.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/** Thumbnails drawn with Glide (see ImageEngine: this picker asks nothing of it). */
public class GlideEngine implements ImageEngine {
}
