/*
 * Holds dream-interpretation data behind read-only getters: a list of title strings and a list of
 * groups, each holding entries with type, title and content text. Only the nested beans implement
 * Serializable; the outer holder does not.
 */
package com.test.prophesy.master.beans;

import java.io.Serializable;
import java.util.List;

/**
 * assets/dream.json: {"title":[...],"data":[{"dreamData":[{"type","title","content"}]}]}
 */
public class DreamInterpretationBeans {

    /**
     * Without setters, these private fields stay null unless something fills them by direct field
     * access, so callers should expect null lists.
     */
    private List<String> title;
    private List<DataBean> data;

    public List<String> getTitle() {
        return title;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<DreamDataBean> dreamData;

        public List<DreamDataBean> getDreamData() {
            return dreamData;
        }

        public static class DreamDataBean implements Serializable {

            private String type;
            private String title;
            private String content;

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
