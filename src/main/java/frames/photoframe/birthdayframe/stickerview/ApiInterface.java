package frames.photoframe.birthdayframe.stickerview;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

import unnamed.AppCategory;

/** The service's calls made through Retrofit. */
public interface ApiInterface {
    @GET("categories.json")
    Call<List<AppCategory>> getCategory();
}
