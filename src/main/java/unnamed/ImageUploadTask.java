/*
 * Uploads one selected evaluation picture as an AsyncTask and records the result in the evaluation
 * view. The constructor resets the slot's failed mark and progress on the calling thread,
 * doInBackground runs uploadPhoto, and onPostExecute stores a non-null UploadResponse and sets the
 * slot's progress to 100. On an exception, uploadPhoto posts UploadFailedRunnable and returns the
 * result, which is still null.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopEvaluationView;

public final class ImageUploadTask extends AsyncTask {
  private UploadResponse result;
  final WeShopEvaluationView view;
  /**
   * Position of the slot in the picture adapter. UploadFailedRunnable reads it to mark the same
   * slot.
   */
  int index;

  protected final Object doInBackground(Object[] params) {
    return uploadPhoto();
  }

  protected final void onPostExecute(Object value) {
    UploadResponse uploadResult = (UploadResponse) value;
    // A failed upload keeps the failed mark that UploadFailedRunnable set.
    if (uploadResult == null)
      return;
    WeShopEvaluationView.getUploadResults(this.view).add(uploadResult);
    WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.index).progress = 100;
    WeShopEvaluationView.getPicAdapter(this.view).notifyDataSetChanged();
  }

  public ImageUploadTask(WeShopEvaluationView view, int index) {
    this.view = view;
    this.index = index;
    // Resetting here lets a retried slot drop its failed mark before the upload starts.
    WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.index).failed = 0;
    WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.index).progress = 0;
    WeShopEvaluationView.getPicAdapter(this.view).notifyDataSetChanged();
  }

  private UploadResponse uploadPhoto() {
    byte[] picBytes = null;
    try {
      // Only entries of type 1 are decoded from their file and turned into bytes. For any other
      // type, the upload file carries null bytes.
      if (WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.index).type == 1) {
        picBytes = DensityUtil.bitmapToBytes(BitmapFactory.decodeFile(WeShopEvaluationView.getPicturePath(this.view, WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.index).id)), false);
      }
      UploadFile[] files = {new UploadFile("Camera.jpg", picBytes, "" + WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.index).id, "image/jpeg")};
      BaseActivity context = WeShopEvaluationView.getActivity(this.view);
      String url = "http://www.shop-backend.example/api/PicUpload." + ApiConfig.extension;
      String params = "itemId=0&picType=2" + ApiConfig.getCommonParams(context);
      Handler handler = WeShopEvaluationView.getHandler(this.view);
      EvaluationPicAdapter adapter = WeShopEvaluationView.getPicAdapter(this.view);
      SelectedPic pic = WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.index);
      // The handler, the adapter and the slot entry are passed to HttpClientUtil.upload together
      // with the file, and the parsed reply becomes result.
      this.result = new UploadResponse(HttpClientUtil.upload(context, url, params, files, handler, adapter, pic));
    } catch (Exception e) {
      e.printStackTrace();
      WeShopEvaluationView.getHandler(this.view).post(new UploadFailedRunnable(this));
    }
    return this.result;
  }
}
