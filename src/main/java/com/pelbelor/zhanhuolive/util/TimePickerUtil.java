/*
 * Builds and shows a three-column day, hour and minute picker that lets the user choose a moment
 * from the given date (or now) forward, in GMT+8. For each day, both show methods fill a
 * "yyyy-MM-dd" string kept for the result, a day label for the first column, hour labels, and
 * minute labels per hour. The first day starts at the starting hour and minute, and the last day
 * stops at that same hour and minute. The built picker is kept in the static pvOptions3 so the
 * custom finish button can confirm and close it, and the chosen labels are turned back into date
 * and time text in the target view.
 */
package com.pelbelor.zhanhuolive.util;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelbelor.zhanhuolive.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TimePickerUtil {

    /**
     * Shared by both methods and replaced on every call; the finish button's listener reads it
     * when clicked, so it acts on the most recently built picker.
     */
    public static OptionsPickerView pvOptions3;

    /**
     * Offers seven days, from date's hour and minute on the first day up to the same hour and
     * minute six days later. A null date means the current time.
     */
    public static void showTimePicker(Context context, TextView textView, Date date) {
        List<String> dateStrings = new ArrayList<>();
        List<String> dateLables = new ArrayList<>();
        List<List<String>> options2List = new ArrayList<>();
        List<List<List<String>>> options3List = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Setting the zone after setTime keeps the instant and recomputes the fields read below in
        // GMT+8, so hh and mm are the hour and minute there.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        int hh = calendar.get(Calendar.HOUR_OF_DAY);
        int mm = calendar.get(Calendar.MINUTE);
        for (int i = 0; i < 7; i++) {
            List<String> options2List2 = new ArrayList<>();
            List<List<String>> options3List2 = new ArrayList<>();
            // Labels are formatted before the calendar is advanced, so entry i describes day i
            // counting from the starting day.
            dateStrings.add(formatInZone(calendar, "yyyy-MM-dd"));
            dateLables.add(formatInZone(calendar, "dd") + "日");
            // The calendar is lenient, so setting day 32 rolls over into the next month. dd is
            // re-read afterwards so the next step starts from the real day; for example, 31
            // becomes 32 and reads back as 1 of the next month.
            dd = dd + 1;
            calendar.set(Calendar.DAY_OF_MONTH, dd);
            dd = calendar.get(Calendar.DAY_OF_MONTH);
            // On the first day only hours hh to 23 are offered, and only the starting hour is
            // trimmed to minutes mm to 59. With hh = 22 and mm = 45 that gives hours 22 and 23,
            // with 15 minutes under 22 and 60 under 23.
            if (i == 0) {
                for (int j = hh; j < 24; j++) {
                    String jj = j + "";
                    options2List2.add(Utils.autoGenericCode(jj, 2) + "时");
                    ArrayList<String> options3List1 = new ArrayList<>();
                    if (j == hh) {
                        for (int k = mm; k < 60; k++) {
                            String kk = k + "";
                            options3List1.add(Utils.autoGenericCode(kk, 2) + "分");
                        }
                    } else {
                        for (int k = 0; k < 60; k++) {
                            String kk = k + "";
                            options3List1.add(Utils.autoGenericCode(kk, 2) + "分");
                        }
                    }
                    options3List2.add(options3List1);
                }
            } else if (i == 6) {
                for (int j = 0; j < hh + 1; j++) {
                    String jj = j + "";
                    options2List2.add(Utils.autoGenericCode(jj, 2) + "时");
                    ArrayList<String> options3List1 = new ArrayList<>();
                    if (j == hh) {
                        for (int k = 0; k <= mm; k++) {
                            String kk = k + "";
                            options3List1.add(Utils.autoGenericCode(kk, 2) + "分");
                        }
                    } else {
                        for (int k = 0; k < 60; k++) {
                            String kk = k + "";
                            options3List1.add(Utils.autoGenericCode(kk, 2) + "分");
                        }
                    }
                    options3List2.add(options3List1);
                }
            } else {
                // The middle days offer all 24 hours with 60 minutes each.
                for (int j = 0; j < 24; j++) {
                    String jj = j + "";
                    options2List2.add(Utils.autoGenericCode(jj, 2) + "时");
                    ArrayList<String> options3List1 = new ArrayList<>();
                    for (int k = 0; k < 60; k++) {
                        String kk = k + "";
                        options3List1.add(Utils.autoGenericCode(kk, 2) + "分");
                    }
                    options3List2.add(options3List1);
                }
            }
            // The hour list and minute lists are appended at the same index as the date, so
            // options1 selects the same day in all three lists.
            options2List.add(options2List2);
            options3List.add(options3List2);
        }
        pvOptions3 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                // Removing the 时 and 分 suffixes from the chosen labels gives the date string, a
                // space, the hour, a colon and the minute; labels "22时" and "45分" become "22:45"
                // after the date.
                String str = dateStrings.get(options1) + " " + options2List.get(options1).get(options2).replace("时", "") + ":" +
                        options3List.get(options1).get(options2).get(option3).replace("分", "");
                textView.setText(str);
            }
        }).setSelectOptions(0, 0, 0).setLayoutRes(R.layout.item_picker_live_notice_timeoptions, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_finish = v.findViewById(R.id.tv_finish);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current selection to the OnOptionsSelectListener
                        // above, which writes the text; only then is the picker dismissed.
                        pvOptions3.returnData();
                        pvOptions3.dismiss();
                    }
                });
            }
        }).build();
        // The nested lists must line up: dateLables feeds the first column, options2List holds the
        // hours for each day, and options3List holds the minutes for each day and hour.
        pvOptions3.setPicker(dateLables, options2List, options3List);
        pvOptions3.show();
    }

    /**
     * Builds the same picker limited to two days, from date's hour and minute on the first day to
     * the same hour and minute on the next day, and writes the result into a RadioButton.
     */
    public static void showTimePickerForReport(Context context, RadioButton textView, Date date) {
        List<String> dateStrings = new ArrayList<>();
        List<String> dateLables = new ArrayList<>();
        List<List<String>> options2List = new ArrayList<>();
        List<List<List<String>>> options3List = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        int hh = calendar.get(Calendar.HOUR_OF_DAY);
        int mm = calendar.get(Calendar.MINUTE);
        for (int i = 0; i < 2; i++) {
            List<String> options2List2 = new ArrayList<>();
            List<List<String>> options3List2 = new ArrayList<>();
            dateStrings.add(formatInZone(calendar, "yyyy-MM-dd"));
            dateLables.add(formatInZone(calendar, "dd") + "日");
            // Unlike showTimePicker, dd + 1 is passed directly; dd is still re-read so a month
            // rollover is reflected.
            calendar.set(Calendar.DAY_OF_MONTH, dd + 1);
            dd = calendar.get(Calendar.DAY_OF_MONTH);
            if (i == 0) {
                for (int j = hh; j < 24; j++) {
                    String jj = j + "";
                    options2List2.add(Utils.autoGenericCode(jj, 2) + "时");
                    ArrayList<String> options3List1 = new ArrayList<>();
                    if (j == hh) {
                        for (int k = mm; k < 60; k++) {
                            String kk = k + "";
                            options3List1.add(Utils.autoGenericCode(kk, 2) + "分");
                        }
                    } else {
                        for (int k = 0; k < 60; k++) {
                            String kk = k + "";
                            options3List1.add(Utils.autoGenericCode(kk, 2) + "分");
                        }
                    }
                    options3List2.add(options3List1);
                }
            } else if (i == 1) {
                for (int j = 0; j < hh + 1; j++) {
                    String jj = j + "";
                    options2List2.add(Utils.autoGenericCode(jj, 2) + "时");
                    ArrayList<String> options3List1 = new ArrayList<>();
                    if (j == hh) {
                        for (int k = 0; k <= mm; k++) {
                            String kk = k + "";
                            options3List1.add(Utils.autoGenericCode(kk, 2) + "分");
                        }
                    } else {
                        for (int k = 0; k < 60; k++) {
                            String kk = k + "";
                            options3List1.add(Utils.autoGenericCode(kk, 2) + "分");
                        }
                    }
                    options3List2.add(options3List1);
                }
            } else {
                for (int j = 0; j < 24; j++) {
                    String jj = j + "";
                    options2List2.add(Utils.autoGenericCode(jj, 2) + "时");
                    ArrayList<String> options3List1 = new ArrayList<>();
                    for (int k = 0; k < 60; k++) {
                        String kk = k + "";
                        options3List1.add(Utils.autoGenericCode(kk, 2) + "分");
                    }
                    options3List2.add(options3List1);
                }
            }
            options2List.add(options2List2);
            options3List.add(options3List2);
        }
        pvOptions3 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                String str = dateStrings.get(options1) + " " + options2List.get(options1).get(options2).replace("时", "") + ":" +
                        options3List.get(options1).get(options2).get(option3).replace("分", "");
                textView.setText(str);
            }
        }).setSelectOptions(0, 0, 0).setLayoutRes(R.layout.item_picker_live_notice_timeoptions, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_finish = v.findViewById(R.id.tv_finish);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions3.returnData();
                        pvOptions3.dismiss();
                    }
                });
            }
        }).build();
        pvOptions3.setPicker(dateLables, options2List, options3List);
        pvOptions3.show();
    }

    /**
     * Formats with the calendar's own zone, so labels follow GMT+8 rather than the device's
     * default zone and agree with hh and mm.
     */
    private static String formatInZone(Calendar calendar, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
