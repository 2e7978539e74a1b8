/*
 * Shows a list of rows, filled in by a subclass, either as a popup menu anchored to a view or as a
 * list in a dialog, and reports taps back through overridable clickMenu hooks. execute stores the
 * activity and anchor view, then startSetting resets the counter, lets startMenu add rows through
 * addRow, and turns the counter into a row count before display. The rows array and rowCount are
 * shared by the popup builder, the dialog's click listener and the list adapter. Row layout, icons
 * and selection marks come from hook methods whose defaults pick the small layout and no icon.
 */
package com.dalvevex.arbstandard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dalvevex.arbactivity.ArbCompatActivity;

public class ArbMenu {

    /**
     * Fixed storage of 100 slots; addRow writes into the next slot with no resizing.
     */
    private RowMenu[] rows = new RowMenu[100];
    public ArbCompatActivity act;
    public View view;
    /**
     * When true and an anchor view exists, a popup menu is used instead of the dialog.
     */
    public boolean	isListMenu=true;
    /**
     * Holds the last filled index while rows are being added, then the number of rows once
     * startSetting has finished.
     */
    public int	rowCount=-1;
    /**
     * Set false when the dialog opens and back to true in its dismiss listener; the popup path
     * leaves it unchanged.
     */
    public boolean	isClose=true;

    public String	menu="Menu";
    private class RowMenu {
        public int	ID;
        public String Text;
        public RowMenu(int aID, String aText) {
            this.ID = aID;
            this.Text = aText;
        }
    }

    /**
     * Must run before any addRow call, because addRow(int,int) resolves text through act.
     */
    public void execute(ArbCompatActivity aAct, View aView) {
        act=aAct;
        view=aView;
        startSetting();
    }

    public void startSetting() {
        rowCount=-1;
        startMenu();
        // Turns last index into count: three addRow calls leave rowCount at 2, which becomes 3;
        // with no rows it goes from -1 to 0.
        rowCount++;
        showChapter();
    }

    public void startMenu() {
    }

    public void clickMenu(int menuID) {
    }

    public void clickMenu(int menuID,String text) {
    }

    /**
     * Resolves a string resource through the activity, so act must already be set.
     */
    public void	addRow(int id,int textID) {
        addRow(id,act.getString(textID));
    }

    /**
     * Pre-increments, so the first row after the reset to -1 lands at index 0.
     */
    public void	addRow(int id,String text) {
        rowCount++;
        rows[rowCount]=new RowMenu(id,text);
    }

    private boolean showChapter() {
        try {
            // Returns early so the popup path never touches isClose or builds the dialog.
            if (isListMenu && view!=null) {
                showMenuList(view);
                return true;
            }
            isClose=false;
            final Dialog dialog = new Dialog(act);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.arb_list_menu);
            dialog.setTitle(menu);
            dialog.setCanceledOnTouchOutside(true);
            ListView listMenu = dialog.findViewById(R.id.listMenu);
            listMenu.setAdapter(new AdapterMenu());
            listMenu.setClickable(true);
            listMenu.setCacheColorHint(Color.TRANSPARENT);
            listMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                    // Both overloads of clickMenu are called, one-argument first, then the dialog
                    // is dismissed.
                    if (rows[position]!=null) {
                        try {
                            clickMenu(rows[position].ID);
                            clickMenu(rows[position].ID,rows[position].Text);
                            dialog.dismiss();
                        } catch (Exception e) {
                            ArbGlobal.addError("ArbStandard006",e);
                        }
                    }
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    isClose=true;
                }
            });
            dialog.show();
        } catch (Exception e) {
            ArbGlobal.addError("ArbStandard006",e);
        }
        return true;
    }

    public class AdapterMenu extends BaseAdapter {
        /**
         * Makes refreshSystem start its delayed refresh only once per adapter instance.
         */
        private boolean	isStartRefreshSystem=true;

        @Override
        public int getCount() {
            // Relies on startSetting having turned rowCount into a count; during startMenu it is
            // still one less.
            return rowCount;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WordView holder;
            try {
                LayoutInflater inflater = act.getLayoutInflater();
                // Reuses the tag holder when a recycled row view is passed in, so the layout is
                // inflated only for new views.
                if (convertView == null) {
                    holder = new WordView();
                    if (isBigRow()) convertView = inflater.inflate(R.layout.arb_box_menu_big, null);
                    else			convertView = inflater.inflate(R.layout.arb_box_menu, null);
                    holder.textName = convertView.findViewById(R.id.textName);
                    holder.imageSelect=convertView.findViewById(R.id.imageSelect);
                    setSizeTextView(holder.textName);
                    convertView.setTag(holder);
                } else holder = (WordView) convertView.getTag();
                if (rows[position]!=null) {
                    holder.textName.setText(rows[position].Text);
                    // A mark from checkSelect shows the image view without setting a resource, so
                    // it keeps whatever image it already holds.
                    if (checkSelect(position)==1) holder.imageSelect.setVisibility(View.VISIBLE);
                    else {
                        // An icon of -1 means no icon, which hides the image but keeps its space.
                        int icon=getIcon(position);
                        if (icon!=-1) {
                            holder.imageSelect.setImageResource(icon);
                            holder.imageSelect.setVisibility(View.VISIBLE);
                        } else holder.imageSelect.setVisibility(View.INVISIBLE);
                    }
                } else holder.textName.setText("");
            } catch (Exception e) {
                ArbGlobal.addError("ArbStandard006",e);
            }
            refreshSystem();
            return convertView;
        }

        /**
         * Schedules one extra notifyDataSetChanged on the UI thread, which redraws all visible
         * rows once after the first getView.
         */
        public void refreshSystem() {
            if (act==null) return;
            if (!isStartRefreshSystem) return;
            isStartRefreshSystem=false;
            Thread aThread = new Thread() {
                @Override
                public void run() {
                    try {
                        // Waits about 5 ms off the UI thread before posting the refresh back to
                        // it.
                        sleep(5);
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    notifyDataSetChanged();
                                } catch (Exception e) {
                                    ArbGlobal.addError("Error0347",e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        ArbGlobal.addError("Error0348",e);
                    }
                }
            };
            aThread.start();
        }

        private class WordView {
            TextView textName;
            ImageView imageSelect;
        }
    }

    public boolean	isBigRow() {
        return false;
    }

    /**
     * Overridable hook; returning a drawable id shows it, -1 shows nothing.
     */
    public int	getIcon(int position) {
        return -1;
    }

    /**
     * Overridable hook; only a return value of 1 shows the selection image.
     */
    public int checkSelect(int position) {
        return -1;
    }

    public void	setSizeTextView(TextView atextView) {
    }

    private void showMenuList(View bView) {
        PopupMenu popup = new PopupMenu(act, bView);
        for (int i=0;i<rowCount;i++) {
            // The row's ID goes in as the group id and i+1 as the item id, so clicks recover the
            // row ID from the group.
            popup.getMenu().add(rows[i].ID,i+1,0,rows[i].Text);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                try {
                    // Unlike the dialog, only the one-argument clickMenu is called here.
                    int itemID=item.getGroupId();
                    clickMenu(itemID);
                    return true;
                }
                catch (Exception e) {
                    ArbGlobal.addError("ArbStandard006",e);
                }
                return false;
            }
        });
        popup.show();
    }



}
