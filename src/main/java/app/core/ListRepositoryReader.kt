package app.core

class ListRepositoryReader(private val repository: OpenAccountRepository) {
    fun getTasks(): ArrayList<String> {
        // Returns repository.getPhoneList() as given; nothing is copied or filtered here.
        return repository.getPhoneList()
    }
}
