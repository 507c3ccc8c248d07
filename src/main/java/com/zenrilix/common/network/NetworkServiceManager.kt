/*
 * Declares an empty class with no members and no behavior.
 */
package com.zenrilix.common.network

class NetworkServiceManager
