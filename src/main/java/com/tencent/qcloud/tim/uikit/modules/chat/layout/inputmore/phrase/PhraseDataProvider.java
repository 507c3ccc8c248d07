/*
 * Holds the phrase list shown by PhraseAdapter and tells the attached adapter after each change.
 * The adapter takes this list through getDataSource and attaches itself with attachAdapter, so
 * both work on one list. The add, set, update and delete methods edit that list, then notify the
 * adapter if one is attached. clear empties the list, then detaches the adapter.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase.bean.DoctorOftenUseReplyResp;

import java.util.ArrayList;
import java.util.List;

public class PhraseDataProvider implements IPhraseProvider {
    private ArrayList<DoctorOftenUseReplyResp> dataSource = new ArrayList<>();
    private PhraseAdapter adapter;

    @Override
    public List<DoctorOftenUseReplyResp> getDataSource() {
        if (dataSource == null) {
            dataSource = new ArrayList<>();
        }
        return dataSource;
    }


    @Override
    public void addPhraseData(int index, DoctorOftenUseReplyResp info) {
        if (dataSource != null) {
            // index must lie between 0 and the current size, or add throws
            // IndexOutOfBoundsException.
            dataSource.add(index, info);
        }
        updateAdapter();
    }

    @Override
    public void setPhraseData(List<DoctorOftenUseReplyResp> infoList) {
        // Copies entries into the existing list instead of keeping infoList, so the adapter's
        // reference to this list stays valid.
        dataSource.clear();
        if (infoList != null) {
            dataSource.addAll(infoList);
        }
        updateAdapter();
    }


    private void updateAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void updateAdapter(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }


    @Override
    public boolean updataPhraseData(DoctorOftenUseReplyResp info) {
        if (info != null) {
            for (int i = 0; i < dataSource.size(); i++) {
                // Matches by equals and copies only the content into the stored entry. Only the
                // first match's row is redrawn.
                if (dataSource.get(i).equals(info)) {
                    dataSource.get(i).setContent(info.getContent());
                    updateAdapter(i);
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }


    }

    @Override
    public boolean updataPhraseData(List<DoctorOftenUseReplyResp> infoList) {
        return false;
    }

    @Override
    public void deletePhraseData(DoctorOftenUseReplyResp info) {
        dataSource.remove(info);
        updateAdapter();
    }

    @Override
    public void deletePhraseData(List<DoctorOftenUseReplyResp> infoList) {

    }

    @Override
    public void deletePhraseData(int index) {
        // Redraws only the removed row; index must be within the list.
        dataSource.remove(index);
        if (adapter != null) {
            adapter.notifyItemRemoved(index);
        }
    }

    public void clear() {
        dataSource.clear();
        updateAdapter();
        // Notifies before detaching, so the adapter still sees the emptied list.
        adapter = null;
    }

    @Override
    public void attachAdapter(IPhraseAdapter adapter) {
        this.adapter = (PhraseAdapter) adapter;
    }

}
