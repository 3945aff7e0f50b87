/*
 * Holds one book's metadata: id, position, category, title, abbreviation, and chapter and verse
 * totals. An instance comes from a database cursor row, from explicit values, or from a Parcel
 * through CREATOR, and it can be written to a Parcel or Java-serialized. fromCursor also stores
 * each instance it builds in the static lastCreated, which every caller shares. writeToParcel and
 * readFromParcel must keep one field order: two ints, three strings, then two ints.
 */
package lib.bible.data;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.Logger;

public class Book implements Parcelable, Serializable {
    /**
     * Shared by every caller and thread. Only fromCursor assigns it, so a Book made directly by a
     * constructor leaves it unchanged.
     */
    public static Book lastCreated;
    public int bookId;
    public int position;
    public String category;
    public String title;
    public String abbreviation;
    public int totalChapters;
    public int totalVerses;

    public static Book fromCursor(Cursor cursor) {
        lastCreated = new Book(cursor);
        return lastCreated;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getCategory(){
        return category;
    }

    public int getTotalChapters(){
        return totalChapters;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle(){
        return title;
    }

    public int getTotalVerses(){
        return totalVerses;
    }

    public int getBookId() {
        return bookId;
    }

    public Book(int bookId, int position, String category, String title, String abbreviation, int totalChapters, int totalVerses) {
        this.bookId = bookId;
        this.position = position;
        this.category = category;
        this.title = title;
        this.abbreviation = abbreviation;
        this.totalChapters = totalChapters;
        this.totalVerses = totalVerses;
    }

    /**
     * Reads the cursor's current row, so the caller must move the cursor onto a row first. That
     * row must carry the columns book_id, pos, category, title, abb, total_chapter and
     * total_verse.
     */
    public Book(Cursor cursor) {
        this.bookId = cursor.getInt(cursor.getColumnIndex("book_id"));
        this.position = cursor.getInt(cursor.getColumnIndex("pos"));
        this.category = cursor.getString(cursor.getColumnIndex("category"));
        this.title = cursor.getString(cursor.getColumnIndex("title"));
        this.abbreviation = cursor.getString(cursor.getColumnIndex("abb"));
        this.totalChapters = cursor.getInt(cursor.getColumnIndex("total_chapter"));
        this.totalVerses = cursor.getInt(cursor.getColumnIndex("total_verse"));
        Logger.log("JDI","mId :   "+bookId+"   mCateogory :  "+category+"  : mContent  "+title);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side shifts every later
     * field onto the wrong value.
     */
    public final void readFromParcel(Parcel parcel) {
        bookId = parcel.readInt();
        position = parcel.readInt();
        category = parcel.readString();
        title = parcel.readString();
        abbreviation = parcel.readString();
        totalChapters = parcel.readInt();
        totalVerses = parcel.readInt();
    }

    public Book(Parcel parcel) {
        readFromParcel(parcel);
    }

    public static final Parcelable.Creator<Book> CREATOR = new Parcelable.Creator<Book>() {
        public Book createFromParcel(Parcel in) {
            return new Book(in);
        }

        public Book[] newArray(int size) {
            return new Book[size];
        }
    };


    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(bookId);
        parcel.writeInt(position);
        parcel.writeString(category);
        parcel.writeString(title);
        parcel.writeString(abbreviation);
        parcel.writeInt(totalChapters);
        parcel.writeInt(totalVerses);
    }
}
