package com.zenrilix.common.api

// 定义一个接口来抽象Fragment的返回键处理
interface CustomBackPressHandler {
    /**
     * 当设备的返回键被按下，并且Fragment或Activity需要自行处理时调用。
     *
     * @return 如果Fragment/Activity已经处理了返回事件，则返回true。
     * 如果事件应该由系统继续处理（例如，执行默认的退出行为），则返回false。
     */
    fun onBackPressed(): Boolean
}
