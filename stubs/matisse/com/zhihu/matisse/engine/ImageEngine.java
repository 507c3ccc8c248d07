// Stand-in for Matisse (not served): only the members this app calls.
package com.zhihu.matisse.engine;

/**
 * What the picker draws its thumbnails with. This picker shows the system's media picker, which
 * draws its own, so nothing is asked of the engine.
 */
public interface ImageEngine {
}
