package unnamed;

import welvavan.com.client3499656.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Loop that scrolls the gallery every 3 seconds, bouncing between its ends, until its thread is
 * interrupted.
 */
public final class ModulePageAutoScrollRunnable implements Runnable
{

    public ModulePageAutoScrollRunnable(ModulePageLayout modulepagelayout, GalleryLayout gallerylayout, ArrayList arraylist, ModuleInfo moduleinfo)
    {
        wrapped = modulepagelayout;
        wsGallery = gallerylayout;
        dataList = arraylist;
        groupInfo = moduleinfo;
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
            catch(InterruptedException interruptedexception)
            {
                return;
            }
            // The gallery's index must be valid in the layout's auto-scroll flag list.
            ModulePageLayout.getPressedStates(wrapped).set(wsGallery.index, Boolean.valueOf(false));
            // scroll back and forth, reversing direction at either end
            if(wsGallery.selected)
            {
                wsGallery.gallery.scrollToPrevious();
                if(wsGallery.gallery.getSelectedItemPosition() <= 0)
                    wsGallery.selected = !wsGallery.selected;
            } else
            {
                wsGallery.gallery.scrollToNext();
                // The last reachable position subtracts the visible count when more than one item
                // shows, e.g. 10 items with 3 visible turns back at position 6.
                if(wsGallery.gallery.getSelectedItemPosition() >= -1 + dataList.size() - (groupInfo.visibleCount > 1 ? groupInfo.visibleCount : 0))
                    wsGallery.selected = !wsGallery.selected;
            }
        }
    }

    private ModulePageLayout wrapped;
    private GalleryLayout wsGallery;
    private ArrayList dataList;
    private ModuleInfo groupInfo;
}
