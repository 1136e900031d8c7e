package com.veltedex.dxl.gloabl

/**
 * EventBus message that sends the main screen back to its map tab.
 */
class EventBusMsg
