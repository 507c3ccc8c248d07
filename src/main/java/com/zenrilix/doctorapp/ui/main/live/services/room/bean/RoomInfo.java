package com.zenrilix.doctorapp.ui.main.live.services.room.bean;

/**
 * One live room in a room list ({@code RoomInfoListCallback}). Nothing in the app lists rooms yet,
 * so no field of it is read.
 */
public class RoomInfo {
}
