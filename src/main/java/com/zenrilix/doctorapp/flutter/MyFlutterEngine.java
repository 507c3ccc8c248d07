/*
 * Gives the process one handle for creating, fetching and destroying a single Flutter engine kept
 * in FlutterEngineCache under the key "qf_engine_id". The singleton itself holds no engine state,
 * because the engine lives in the cache. getFlutterEngine therefore returns null until
 * initFlutterEngine has run, and again after removeFlutterEngine.
 */
package com.zenrilix.doctorapp.flutter;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

public class MyFlutterEngine {

    private static MyFlutterEngine instance;

    private MyFlutterEngine() {}

    public static MyFlutterEngine getInstance(){

        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating an instance.
        if (instance == null){

            synchronized (MyFlutterEngine.class) {

                if (instance == null){
                    instance = new MyFlutterEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 创建引擎并放入缓存
     */
    public void initFlutterEngine(Context context){

        // Any engine already cached is destroyed first, so a repeat call does not leave an old
        // engine running after its cache entry is overwritten.
        removeFlutterEngine();
        // 建立 FlutterEngine
        FlutterEngine flutterEngine = new FlutterEngine(context);
        // 执行 dart 的入口方法
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        // 储存缓存中
        FlutterEngineCache.getInstance().put("qf_engine_id", flutterEngine);
    }

    /**
     * 删除
     */
    public void removeFlutterEngine(){
        // The engine is fetched before its entry is removed so it can still be destroyed
        // afterwards. When nothing is cached, only the remove runs.
        FlutterEngine flutterEngine = FlutterEngineCache.getInstance().get("qf_engine_id");
        FlutterEngineCache.getInstance().remove("qf_engine_id");
        if (flutterEngine != null) {
            flutterEngine.destroy();
        }
    }

    /**
     * 获取已缓存的引擎
     */
    public FlutterEngine getFlutterEngine() {
        return FlutterEngineCache.getInstance().get("qf_engine_id");
    }
}
