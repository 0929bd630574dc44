package app.listeners;

/** The screen that owns a page grid: the adapter hands page taps and the add tile to it. */
public interface PdfItemClickListener {
}
