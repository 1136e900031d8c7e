/*
 * Keeps the loaded messages, the paging counters and the index of the selected message as
 * process-wide state shared by the list and detail screens.
 */
package com.veltedex.dxl.msg

import com.veltedex.dxl.msg.model.MsgModel

object MsgManager {
    const val pageSize = 30;
    var list: MutableList<MsgModel> = mutableListOf()
    var total = 0
    var page = 0
    var selectIndex = 0



    private fun addMsgModel(msgModel: MsgModel) {
        this.list.add(0, msgModel)
        selectIndex = 0
    }

    fun getSelectMsgModel(): MsgModel? {
        return indexToMsgModel(selectIndex)
    }

    fun indexToMsgModel(i: Int): MsgModel? {
        // Any index past the end, including 0 on an empty list, gives null.
        if (i > list.size - 1) {
            return null
        }
        return list[i]
    }

    /**
     * Matches by equals; an unknown message is inserted at the front and selected even when isSel
     * is false, so [a, b] plus c gives [c, a, b] with selectIndex 0.
     */
    fun selectedModel(msgModel: MsgModel?, isSel: Boolean) {
        if (msgModel == null) {
            return
        }
        var hasMsgModel = false
        for (msg in this.list) {
            if (msg == msgModel) {
                hasMsgModel = true
                if (isSel) {
                    selectIndex = this.list.indexOf(msg)
                }
                break
            }
        }
        if (!hasMsgModel) {
            this.addMsgModel(msgModel)
        }
    }

    fun clearData() {
        page = 0
        total = 0
        selectIndex = 0
        list.clear()
    }

}
