/*
 * Pairs one ClasstypeBean with a list of NewProductListBean items. The list reference is stored
 * and returned as is, so null means the list was never set, while an empty list stays distinct
 * from null.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

public class NewProductBean {

    private ClasstypeBean classtype;
    private List<NewProductListBean> list;

    public ClasstypeBean getClasstype() {
        return classtype;
    }

    public void setClasstype(ClasstypeBean classtype) {
        this.classtype = classtype;
    }

    public List<NewProductListBean> getList() {
        return list;
    }

    public void setList(List<NewProductListBean> list) {
        this.list = list;
    }

    /**
     * Static nested holder of a classname and a classpid string, both null until their setters
     * run.
     */
    public static class ClasstypeBean {

        private String classname;
        private String classpid;

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getClasspid() {
            return classpid;
        }

        public void setClasspid(String classpid) {
            this.classpid = classpid;
        }
    }

}
