package unnamed;

import welvavan.com.client3499656.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Loop that scrolls the gallery every 3 seconds, bouncing between its ends, until its thread is
 * interrupted.
 */
public final class ModulePageAutoScrollRunnable implements Runnable
{

    public ModulePageAutoScrollRunnable(ModulePageLayout layout, GalleryLayout gallery, ArrayList items, ModuleInfo info)
    {
        this.layout = layout;
        this.gallery = gallery;
        this.items = items;
        this.info = info;
    }

    @Override
    public final void run()
    {
        while(true) 
        {
            try
            {
                // An interrupt (the page is closed or built anew) ends the loop.
                Thread.sleep(3000L);
            }
            catch(InterruptedException e)
            {
                return;
            }
            // The gallery's index must be valid in the layout's auto-scroll flag list.
            ModulePageLayout.getPressedStates(layout).set(gallery.index, Boolean.valueOf(false));
            // scroll back and forth, reversing direction at either end
            if(gallery.scrollingBack)
            {
                gallery.gallery.scrollToPrevious();
                if(gallery.gallery.getSelectedItemPosition() <= 0)
                    gallery.scrollingBack = !gallery.scrollingBack;
            } else
            {
                gallery.gallery.scrollToNext();
                // The last reachable position subtracts the visible count when more than one item
                // shows, e.g. 10 items with 3 visible turns back at position 6.
                if(gallery.gallery.getSelectedItemPosition() >= -1 + items.size() - (info.visibleCount > 1 ? info.visibleCount : 0))
                    gallery.scrollingBack = !gallery.scrollingBack;
            }
        }
    }

    private ModulePageLayout layout;
    private GalleryLayout gallery;
    private ArrayList items;
    private ModuleInfo info;
}
