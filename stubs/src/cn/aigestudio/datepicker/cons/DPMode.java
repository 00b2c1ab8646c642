// Stand-in for DatePicker (cn.aigestudio.datepicker), not served by any registry: only the members this app calls.
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE
}
