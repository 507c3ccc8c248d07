package com.zenrilix.common.event;

/**
 * 连接护士
 */
public class ConnectNurseEvent {
}
