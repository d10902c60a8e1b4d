package com.evlavo.fund.simu.archive.calendar.calendar;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.simu.archive.calendar.listener.OnYearMonthChangeListener;
import com.evlavo.fund.simu.archive.calendar.model.CalendarDay;
import com.evlavo.fund.simu.archive.calendar.utils.Attrs;

import org.joda.time.LocalDate;

/**
 * A pager of calendar pages (months or weeks) between the two days of its interval. Turning to a
 * page reports its year and month and the page's day; tapping a day selects it (Attrs.mSelectDate)
 * and reports it as chosen.
 */
public abstract class BaseCalendarViewPager extends ViewPager {

    protected LocalDate startDate;
    protected LocalDate endDate;
    private OnYearMonthChangeListener yearMonthChangeListener;
    /** Told of every tap, so the folding calendar keeps its other pager on the same day. */
    DaySelectionCallback selectionCallback;
    private final SparseArray<CalendarPageView> pages = new SparseArray<>();
    private boolean settingPage;

    interface DaySelectionCallback {
        void onDaySelected(BaseCalendarViewPager source, LocalDate day);
    }

    public BaseCalendarViewPager(Context context) {
        super(context);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LocalDate day = pageStart(position);
                LocalDate reference = referenceDay(position);
                if (yearMonthChangeListener != null) {
                    yearMonthChangeListener.onYearMonthChanged(BaseCalendarViewPager.this, reference.getYear(),
                            reference.getMonthOfYear(), !settingPage);
                }
                onPageShown(new CalendarDay(pageContains(position, Attrs.mSelectDate) ? Attrs.mSelectDate : reference), false);
            }
        });
    }

    /** Rows of seven days on a page. */
    protected abstract int rows();

    /** The first day (a Sunday) of the page that holds day. */
    protected abstract LocalDate pageStartOf(LocalDate day);

    /** The month that page draws in full colour, 0 for all its days. */
    protected abstract int pageMonth(int position);

    /** Pages between the first day of the first page and the one holding day. */
    protected abstract int pageIndexOf(LocalDate day);

    /** The day whose year and month stand for the page. */
    protected abstract LocalDate referenceDay(int position);

    protected abstract LocalDate pageStart(int position);

    /** Reports the page shown (chosen false) or a day chosen on it (chosen true). */
    protected abstract void onPageShown(CalendarDay day, boolean chosen);

    /** Sets the days the pager spans ("yyyy-MM-dd") and turns to the selected day's page. */
    public void setDateInterval(String start, String end) {
        startDate = new LocalDate(start);
        endDate = new LocalDate(end);
        pages.clear();
        setAdapter(new PageAdapter());
        showDay(Attrs.mSelectDate);
    }

    public boolean isInInterval(LocalDate day) {
        return startDate == null || (!day.isBefore(startDate) && !day.isAfter(endDate));
    }

    public void setOnYearMonthChangeListener(OnYearMonthChangeListener listener) {
        yearMonthChangeListener = listener;
    }

    /** Turns to the page of day (clamped to the interval) and redraws the selection. */
    public void showDay(LocalDate day) {
        if (getAdapter() == null) {
            return;
        }
        int index = Math.max(0, Math.min(getAdapter().getCount() - 1, pageIndexOf(day)));
        settingPage = true;
        setCurrentItem(index, false);
        settingPage = false;
        refreshPages();
    }

    void onDayClicked(LocalDate day) {
        Attrs.mSelectDate = day;
        refreshPages();
        onPageShown(new CalendarDay(day), true);
        if (selectionCallback != null) {
            selectionCallback.onDaySelected(this, day);
        }
    }

    /** Reports the selected day as chosen, as a tap on it would. */
    public void chooseSelectedDay() {
        onPageShown(new CalendarDay(Attrs.mSelectDate), true);
    }

    public void refreshPages() {
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).invalidate();
        }
    }

    private boolean pageContains(int position, LocalDate day) {
        LocalDate first = pageStart(position);
        return !day.isBefore(first) && day.isBefore(first.plusDays(rows() * 7))
                && (pageMonth(position) == 0 || day.getMonthOfYear() == pageMonth(position));
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return startDate == null ? 0 : pageIndexOf(endDate) + 1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            CalendarPageView page = new CalendarPageView(getContext(), BaseCalendarViewPager.this, pageStart(position), rows(), pageMonth(position));
            container.addView(page);
            pages.put(position, page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            pages.remove(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
