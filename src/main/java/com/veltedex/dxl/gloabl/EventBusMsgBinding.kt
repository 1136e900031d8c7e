/*
 * Holds one mutable DevModel reference, passed in at construction, and nothing else.
 */
package com.veltedex.dxl.gloabl

import com.veltedex.dxl.dev.model.DevModel

class EventBusMsgBinding(var devModel: DevModel)
