/*
 * Has no fields or methods, so an instance carries only its type.
 */
package com.zenrilix.common.event;

public class RestartManEvent {
}
