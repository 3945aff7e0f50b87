/*
 * Holds one verse row (its id, title, chapter, verse number, text and book position) together with
 * the Book that the same row describes. The cursor constructor fills both this item and a nested
 * Book from one joined row, and fromCursor also records the result in the static lastCreated.
 * Writing to and reading from a Parcel keep one field order and carry the nested Book as a tagged
 * value.
 */
package lib.bible.data;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.Logger;

public class BookItem implements Parcelable, Serializable {
    /**
     * Overwritten by every fromCursor call and shared across all callers.
     */
    public static BookItem lastCreated;

    public int id;
    public String title;
    public int chapter;
    public int verse;
    public String contents;
    public int bookPos;
    public Book book;

    public static BookItem fromCursor(Cursor cursor) {
        lastCreated = new BookItem(cursor);
        return lastCreated;
    }

    public Book getBook(){
        return book;
    }

    /**
     * Returns the same title field as getTitle.
     */
    public String getBookTitle(){
        return title;
    }

    public String getTitle(){
        return title;
    }

    public int getChapter(){
        return chapter;
    }

    public String getContents(){
        return contents;
    }

    public int getId(){
        return id;
    }

    public int getBookPos() {
        return bookPos;
    }

    public int getVerse(){
        return verse;
    }
    public BookItem(int id, String title, int chapter, int verse, String contents, int bookPos, Book book) {
        this.id = id;
        this.title = title;
        this.chapter = chapter;
        this.verse = verse;
        this.contents = contents;
        this.bookPos = bookPos;
        this.book = book;
    }

    /**
     * Besides the columns read here, the row must hold every column that Book's cursor constructor
     * needs. Both constructors read the title column, so this title and book.title come from the
     * same value.
     */
    public BookItem(Cursor cursor) {
        this.id = cursor.getInt(cursor.getColumnIndex("id"));
        this.title = cursor.getString(cursor.getColumnIndex("title"));
        this.chapter = cursor.getInt(cursor.getColumnIndex("chapter"));
        this.verse = cursor.getInt(cursor.getColumnIndex("verse"));
        this.contents = cursor.getString(cursor.getColumnIndex("contents"));
        this.bookPos = cursor.getInt(cursor.getColumnIndex("book_pos"));
        Logger.log("hmmmmldus","mId  "+id+"  mBookTitle"+"  "+title +"   mChapter  "+chapter+   "   mVerse  "+verse+"   mContent  "+contents);
        this.book = new Book(cursor);
    }

    public final void readFromParcel(Parcel parcel) {
        id = parcel.readInt();
        title = parcel.readString();
        chapter = parcel.readInt();
        verse = parcel.readInt();
        contents = parcel.readString();
        bookPos = parcel.readInt();
        // readValue reads the type tag that writeValue wrote first and rebuilds the Book through
        // its CREATOR. The class loader lets it find Book, and a null book written by
        // writeToParcel comes back as null.
        book = (Book)parcel.readValue(Book.class.getClassLoader());
    }

    public BookItem(Parcel parcel) {
        readFromParcel(parcel);
    }

    public static final Parcelable.Creator<BookItem> CREATOR = new Parcelable.Creator<BookItem>() {
        public BookItem createFromParcel(Parcel in) {
            return new BookItem(in);
        }

        public BookItem[] newArray(int size) {
            return new BookItem[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeInt(chapter);
        parcel.writeInt(verse);
        parcel.writeString(contents);
        parcel.writeInt(bookPos);
        parcel.writeValue(book);
    }
}
